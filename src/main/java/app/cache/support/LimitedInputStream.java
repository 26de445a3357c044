/*
 * Stops reads at the limit given to mark: after mark(n), reads, skips and available report at most
 * n bytes until reset. bytesToRead clamps each request to the remaining count and consume
 * subtracts what was actually read, so every read path calls them in that order.
 */
package app.cache.support;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    // Bytes left until the mark limit; Integer.MIN_VALUE while no mark is set.
    public int remainingBytes;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
        this.remainingBytes = Integer.MIN_VALUE;
    }

    public final long bytesToRead(long byteCount) {
        int remaining = this.remainingBytes;
        if (remaining == 0) {
            // At the limit the stream looks finished: reads return -1 and skip returns 0.
            return -1L;
        }
        // Example: after mark(10) and 4 bytes read, remaining is 6, so a request for 100 is cut to
        // 6.
        return (remaining == Integer.MIN_VALUE || byteCount <= remaining) ? byteCount : remaining;
    }

    @Override
    public int available() throws IOException {
        int remaining = this.remainingBytes;
        return remaining == Integer.MIN_VALUE ? super.available() : Math.min(remaining, super.available());
    }

    public final void consume(long byteCount) {
        int remaining = this.remainingBytes;
        // A -1 count, meaning end of stream, is not subtracted.
        if (remaining != Integer.MIN_VALUE && byteCount != -1) {
            this.remainingBytes = (int) (remaining - byteCount);
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.remainingBytes = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (bytesToRead(1L) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1L);
        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int toRead = (int) bytesToRead(length);
        if (toRead == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, toRead);
        consume(read);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Clearing the limit lets reads run past the old mark again.
        this.remainingBytes = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long toSkip = bytesToRead(byteCount);
        if (toSkip == -1) {
            return 0L;
        }
        long skip = super.skip(toSkip);
        consume(skip);
        return skip;
    }
}
