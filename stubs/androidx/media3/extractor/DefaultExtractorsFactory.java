// Stand-in for AndroidX Media3's DefaultExtractorsFactory (androidx.media3:media3-extractor): reads an MP4 file's
// length from its movie header (moov/mvhd).
package androidx.media3.extractor;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DefaultExtractorsFactory
{
    /** The media's duration in milliseconds; IOException when the bytes are no MP4 with a movie header. */
    public long readDurationMs(InputStream input) throws IOException
    {
        DataInputStream in = new DataInputStream(input);
        long left = Long.MAX_VALUE;
        while (left > 8)
        {
            long size = in.readInt() & 0xffffffffL;
            String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "US-ASCII");
            if (size < 8) throw new IOException("Unrecognized input format");
            if (type.equals("moov"))
            {
                left = size - 8;
                continue;
            }
            if (type.equals("mvhd"))
            {
                int version = in.readUnsignedByte();
                in.skipBytes(3 + (version == 1 ? 16 : 8));
                long timescale = in.readInt() & 0xffffffffL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                if (timescale == 0) throw new IOException("Unrecognized input format");
                return duration * 1000 / timescale;
            }
            in.skipBytes((int) (size - 8));
            left -= size;
        }
        throw new IOException("Unrecognized input format");
    }
}
