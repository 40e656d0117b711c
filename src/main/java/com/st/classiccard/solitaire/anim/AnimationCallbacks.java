package com.st.classiccard.solitaire.anim;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.ArrayRes;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Plays a frame animation by reposting itself on a Handler. Each run shows one frame and schedules
 * the next one after that frame's duration in milliseconds.
 */
public class AnimationCallbacks implements Runnable
{
    // Classe représentant une trame d'image avec sa durée d'affichage.
    private static class Frame
    {
        int resId;
        int duration;
    }

    private Handler handler;
    private Frame[] frames;
    /**
     * When the view has been collected, the next run ends the animation.
     */
    private SoftReference<ImageView> viewRef;
    private int index;
    private boolean running;
    private boolean scheduled;

    // Drapeau qui détermine si l'animation est lue en boucle.
    private boolean repeat = true;

    // Interface pour un écouteur de fin d'animation.
    public interface OnFinishListener
    {
        // Méthode (callback) à appeler quand l'animation est terminée.
        public void onFinish();
    }

    // Écouteur de fin d'animation.
    private OnFinishListener onFinishListener;

    // Constructeur par défaut désactivé.
    private AnimationCallbacks()
    {
    }

    // Crée une nouvelle instance de {@link AnimationCallbacks}.
    private AnimationCallbacks(ImageView view, Frame[] frames, boolean repeat)
    {
        // The Handler binds to the constructing thread's Looper, so this must be created on a
        // thread that has one.
        this.handler = new Handler();
        this.frames = frames;
        this.index = -1;
        this.viewRef = new SoftReference<ImageView>(view);
        this.running = false;
        this.scheduled = false;
        this.repeat = repeat;
        // The first frame is shown at once. Entry 0 must have a resource id and a duration, and
        // the cast below needs it to be a BitmapDrawable.
        view.setImageResource(frames[0].resId);
        if(Build.VERSION.SDK_INT >= 11) {
            BitmapDrawable firstFrame = (BitmapDrawable) view.getDrawable();
            reusableBitmap = Bitmap.createBitmap(firstFrame.getBitmap().getWidth(), firstFrame.getBitmap().getHeight(), firstFrame.getBitmap().getConfig());
            options = new BitmapFactory.Options();
            // Each later decode reuses this buffer, sized from the first frame, instead of
            // allocating a new bitmap.
            options.inBitmap = reusableBitmap;
            options.inMutable = true;
            options.inSampleSize = 1;
        }


    }

    // Crée une nouvelle instance de {@link AnimationCallbacks}.
    public static AnimationCallbacks create(ImageView view,
                                            @ArrayRes int frameArrayRes, @ArrayRes int durationArrayRes,
                                            boolean repeat)
    {
        Frame[] frames = loadFrames(view.getContext(), frameArrayRes, durationArrayRes);
        return new AnimationCallbacks(view, frames, repeat);
    }
    private BitmapFactory.Options options;
    private Bitmap reusableBitmap = null;
    // Retourne la trame suivante dans la liste des trames.
    private Frame nextFrame()
    {
        // The index starts at -1, so the first call returns frame 0. Past the end it wraps back to
        // 0.
        index++;

        if ((index < 0) || (index >= frames.length))
        {
            index = 0;
        }

        return frames[index];
    }

    // Détermine si une trame suivante est disponible dans la liste des trames.
    private boolean hasNextFrame()
    {
        // A non-repeating animation stops once the last frame has been shown.
        if (!repeat && (index == (frames.length - 1)))
        {
            running = false;
            return false;
        }

        return true;
    }

    // Arrête l'animation et supprimer tous les messages et file d'attente des callbacks.
    public synchronized void stop()
    {
        running = false;
        handler.removeCallbacks(this);
        // The pending run is gone, so a later start() must post again.
        scheduled = false;
    }

    // Programme les trames de l'animation pour être lu en boucle.
    public synchronized void start()
    {
        running = true;
        // The scheduled flag keeps a second callback chain from being posted while one is pending.
        if (!scheduled)
            handler.post(this);
    }

    // Passe à la trame suivante dans la liste des trames.
    @Override
    public void run()
    {
        ImageView view = viewRef.get();

        // The finish listener fires when the animation stops, when the view is gone, or at the end
        // of a non-repeating run.
        if (!running || (view == null) || !hasNextFrame())
        {
            scheduled = false;

            if (onFinishListener != null)
                onFinishListener.onFinish();
            return;
        }
        else
        {
            scheduled = true;
        }

        Frame frame = nextFrame();
        // The next run is posted before decoding, so decode time does not stretch the frame's
        // delay.
        handler.postDelayed(this, frame.duration);
        // Hidden views keep advancing frames but skip decoding.
        if (view.isShown())
        {
            if (reusableBitmap != null) {
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeResource(view.getResources(), frame.resId, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else {
                    // After one failed reuse decode, the shared bitmap is dropped and every later
                    // frame uses setImageResource.
                    view.setImageResource(frame.resId);
                    reusableBitmap.recycle();
                    reusableBitmap = null;
                }
            }
            else
               view.setImageResource(frame.resId);
        }
    }

    // Définit l'écouteur au moment où l'animation est terminée.
    public void setOnFinishListener(OnFinishListener listener)
    {
        onFinishListener = listener;
    }

    // Charge une liste des trames d'une animation et leurs durées associées à partir des ressources.
    private static Frame[] loadFrames(Context context,
                                      @ArrayRes int frameArrayRes, @ArrayRes int durationArrayRes)
    {
        TypedArray frameArray = context.getResources().obtainTypedArray(frameArrayRes);
        int[] durations = context.getResources().getIntArray(durationArrayRes);
        int durationSize = durations.length;
        int frameSize = frameArray.length();
        // Only as many frames as the shorter array get built. The other entries, and those with no
        // resource id, stay null.
        if(frameSize <= durationSize)
            durationSize = frameSize;
        Frame[] frames = new Frame[frameArray.length()];
        for (int i = 0; i < durationSize; i++)
        {
            int resId = frameArray.getResourceId(i, 0);
            if(resId == 0)
                continue;
            Frame frame = new Frame();
            frame.resId = resId;
            frame.duration = durations[i];

            frames[i] = frame;
        }

        // Recycler TypedArray.
        frameArray.recycle();

        return frames;
    }

}
