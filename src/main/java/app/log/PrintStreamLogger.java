/*
 * Writes each log message as one line to a sink held as a plain Object, which is either a
 * PrintStream or a PrintWriter, as sinkType selects.
 */
package app.log;


import java.io.PrintStream;
import java.io.PrintWriter;

public final class PrintStreamLogger extends PrintSink {
    public final int sinkType;
    public final Object sink;

    // sinkType 0 means a PrintStream sink, anything else a PrintWriter.
    public PrintStreamLogger(Object sink, int sinkType) {
        super();
        this.sinkType = sinkType;
        this.sink = sink;
    }

    @Override public final void w(String message) {
        switch(sinkType) {
            // The cast must match the sink actually passed in; a PrintWriter given with sinkType
            // 0, or a PrintStream given with any other value, throws ClassCastException here.
            case 0: ((PrintStream) sink).println((Object) message); break;
            default: ((PrintWriter) sink).println((Object) message); break;
        }
    }
}
