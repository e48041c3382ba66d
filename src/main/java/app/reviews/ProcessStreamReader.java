/*
 * Drains one output stream of a running process into a StringBuilder and is meant to run on its
 * own thread. Kind 0 reads standard output and any other kind reads standard error. Each stream is
 * decoded as UTF-8 line by line, with a newline appended after every line. StringBuilder does no
 * locking, so the builder should be read only after run returns.
 */
package app.reviews;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class ProcessStreamReader implements Runnable {
    public final int kind;
    public final Process process;
    /**
     * Receives every line read; run appends to it and never clears it.
     */
    public final StringBuilder output;

    public ProcessStreamReader(Process process, StringBuilder output, int kind) {
        this.kind = kind;
        this.process = process;
        this.output = output;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    StringBuilder sb = this.output;
                    InputStream inputStream = this.process.getInputStream();
                    Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream(...)");
                    // Reads through an 8192-character buffer; lineSequence splits on any line
                    // terminator and drops it, so every line, including a last one with no
                    // terminator, ends with one '\n' in the output.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
                    try {
                        for (Iterator iterator = TextStreamsKt.lineSequence(bufferedReader).iterator(); iterator.hasNext();) {
                            String line = (String) iterator.next();
                            sb.append(line);
                            sb.append('\n');
                        }
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(bufferedReader, t);
                        }
                    }
                    bufferedReader.close();
                    return;
                }
                default: {
                    StringBuilder sb2 = this.output;
                    InputStream errorStream = this.process.getErrorStream();
                    Intrinsics.checkNotNullExpressionValue(errorStream, "getErrorStream(...)");
                    // Same steps as kind 0, but on the error stream.
                    BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(errorStream, Charsets.UTF_8), 8192);
                    try {
                        for (Iterator iterator2 = TextStreamsKt.lineSequence(bufferedReader2).iterator(); iterator2.hasNext();) {
                            String line2 = (String) iterator2.next();
                            sb2.append(line2);
                            sb2.append('\n');
                        }
                    } catch (Throwable t2) {
                        try {
                            throw t2;
                        } finally {
                            CloseableKt.closeFinally(bufferedReader2, t2);
                        }
                    }
                    bufferedReader2.close();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Lets any throwable, checked ones included, leave run as it is, because Runnable.run
            // cannot declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
