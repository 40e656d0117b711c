/* Stand-in for the IronSource SDK's custom segment parameter (not served here): one custom key and value
   the mediation passes to each smash; none is set here. */
package unnamed;

public class CustomParams {

    private static final CustomParams INSTANCE = new CustomParams();

    private String customKey;
    private String customValue;

    public static CustomParams getInstance() {
        return INSTANCE;
    }

    public String getCustomKey() {
        return customKey;
    }

    public String getCustomValue() {
        return customValue;
    }
}
