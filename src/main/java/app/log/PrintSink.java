/*
 * Abstract type with one operation, w, that receives a message String.
 */
package app.log;

/** Where PrintStreamLogger writes a line: a PrintStream or a PrintWriter, told apart by its subclass. */
public abstract class PrintSink {
    public abstract void w(String message);
}
