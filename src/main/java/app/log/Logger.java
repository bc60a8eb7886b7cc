/*
 * Holds the global tree array and the forest that sends calls on to it. tag() sets the calling
 * thread's tag on every current tree and returns that forest.
 */
package app.log;

import java.util.ArrayList;
import java.util.List;

public abstract class Logger {

  public static final LogTree[] EMPTY_TREES = new LogTree[0];

  public static final List<LogTree> treeList = new ArrayList<>();
  public static volatile LogTree[] trees = EMPTY_TREES;

  public static final LogTree uprootedLogger = new LogForest();

  public static LogTree tag(String tag) {
    for (LogTree tree : trees) {tree.tag.set(tag);}
    return uprootedLogger;
  }
}
