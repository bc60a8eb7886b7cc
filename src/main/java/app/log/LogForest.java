/*
 * Sends each level call on to every tree in the current Logger.trees array, so each tree applies
 * its own pending tag and formatting. When that array is empty, the calls do nothing. The loop
 * reads the volatile field once per call, so a replaced array affects only later calls.
 */
package app.log;

/** Forwards every log call to the trees in {@link Logger#trees}. */
public final class LogForest extends LogTree {

  @Override
  public void debug(String m, Object... args) {
    for (LogTree tree : Logger.trees) {
      tree.debug(m, args);
    }
  }

  @Override
  public void debug(Throwable t) {
    for (LogTree tree : Logger.trees) {
      tree.debug(t);
    }
  }

  @Override
  public void error(String m, Object... args) {
    for (LogTree tree : Logger.trees) {
      tree.error(m, args);
    }
  }

  @Override
  public void info(String m, Object... args) {
    for (LogTree tree : Logger.trees) {
      tree.info(m, args);
    }
  }

  /**
   * Every public level method is overridden to delegate before reaching log, so log is reached
   * only if prepareLog is called directly on the forest, and then it fails fast.
   */
  @Override public void log(int priority, String tag, String message, Throwable t) {
    throw new AssertionError("Missing override for log method.");
  }

  @Override
  public void verbose(String m, Object... args) {
    for (LogTree tree : Logger.trees) {
      tree.verbose(m, args);
    }
  }

  @Override public void warn(String m, Object... args) {
    for (LogTree tree : Logger.trees) {
      tree.warn(m, args);
    }
  }

  @Override public void warn(Throwable t) {
    for (LogTree tree : Logger.trees) {
      tree.warn(t);
    }
  }
}
