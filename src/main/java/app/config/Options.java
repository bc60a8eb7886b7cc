/*
 * Holds no state: the constructor ignores its string and both flags.
 */
package app.config;

public class Options {
    public Options(String str, boolean test, boolean optimal) {
    }
}
