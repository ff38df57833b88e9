// Stand-in for Google's ads SDK: its runtime start-up, with nothing to start.
package adsclient;

public class AdsRuntime {

    public static void ensureInitialized() {
    }
}
