package unnamed;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Immutable set of view ids for an ad layout, created only through ViewBinderBuilder.
 */
public class AdViewBinder {

    /**
     * Any id the builder was not given stays 0.
     */
    final int layoutId;
    final int titleId;
    final int textId;
    final int mediaViewId;
    final int iconId;
    final int callToActionId;
    final int adChoicesId;

    @NonNull
    final Map<String, Integer> extraIds;

    private AdViewBinder(@NonNull final ViewBinderBuilder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        textId = builder.textId;
        mediaViewId = builder.mediaViewId;
        iconId = builder.iconId;
        callToActionId = builder.callToActionId;
        adChoicesId = builder.adChoicesId;
        // Shares the builder's map rather than copying it, so every instance built from one
        // builder sees the same map.
        extraIds = builder.extraIds;
    }

    public static final class ViewBinderBuilder {
        private final int layoutId;
        private int titleId;
        private int textId;
        private int mediaViewId;
        private int iconId;
        private int callToActionId;
        private int adChoicesId;

        /**
         * Replaced by a mutable HashMap in the constructor, so after construction it is never the
         * empty map.
         */
        @NonNull
        private Map<String, Integer> extraIds = Collections.emptyMap();

        /**
         * Creates a builder for the given layout.
         * @param layoutId the id of the layout.
         */
        public ViewBinderBuilder(final int layoutId) {
            // The only required value, and it cannot change afterwards.
            this.layoutId = layoutId;
            this.extraIds = new HashMap<String, Integer>();
        }

        /**
         * Sets the id of the title view.
         * @param titleId the id of the title view.
         * @return this builder.
         */
        @NonNull
        public final ViewBinderBuilder titleId(final int titleId) {
            this.titleId = titleId;
            return this;
        }

        /**
         * Sets the id of the text view.
         * @param textId the id of the text view.
         * @return this builder.
         */
        @NonNull
        public final ViewBinderBuilder textId(final int textId) {
            this.textId = textId;
            return this;
        }

        /**
         * Sets the id of the media view.
         * @param mediaViewId the id of the media view.
         * @return this builder.
         */
        @NonNull
        public final ViewBinderBuilder mediaViewId(final int mediaViewId) {
            this.mediaViewId = mediaViewId;
            return this;
        }

        /**
         * Sets the id of the icon view.
         * @param iconId the id of the icon view.
         * @return this builder.
         */
        @NonNull
        public final ViewBinderBuilder iconId(final int iconId) {
            this.iconId = iconId;
            return this;
        }


        /**
         * Sets the id of the call-to-action view.
         * @param callToActionId the id of the call-to-action view.
         * @return this builder.
         */
        @NonNull
        public final ViewBinderBuilder callToActionId(final int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        /**
         * Builds an {@link AdViewBinder} from the current configuration.
         * @return the new instance.
         */
        @NonNull
        public final AdViewBinder build() {
            // May be called repeatedly; each call copies the current int ids.
            return new AdViewBinder(this);
        }

    }
}
