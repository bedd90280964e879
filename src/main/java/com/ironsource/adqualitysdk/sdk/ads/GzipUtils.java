/*
 * Compresses and decompresses whole byte arrays in memory with gzip, and both methods return an
 * empty input unchanged. gunzip sizes its output from the size field in the last four bytes of the
 * stream. It rejects sizes above 64 MiB and fails unless exactly that many bytes inflate.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public abstract class GzipUtils
{
	public static byte[] gunzip(byte[] content)
			throws IOException
	{
		if (content.length == 0) {
			return content;
		}

		// One to three bytes cannot hold the size field, so such input is rejected before the
		// field is read.
		if (content.length < 4) {
			throw new IOException(StringFog.decrypt("", ""));
		}

		// The gzip trailer ends with the uncompressed size (little-endian)
		long uncompressedSize = (content[(content.length - 4)] & 255L | (content[(content.length - 3)] & 255L) << 8 | (content[(content.length - 2)] & 255L) << 16 | (content[(content.length - 1)] & 255L) << 24);

		// Caps the allocation at 64 MiB (67108864 bytes). The field can reach 2^32-1, so the cap
		// also keeps the int cast below non-negative.
		if (uncompressedSize > 67108864L) {
			throw new IOException(StringFormatter.format("e9+wTbd1\n", "W73JOdIG/hk=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(uncompressedSize)));
		}

		int uncompressedSize32 = (int)uncompressedSize;

		try (
				GZIPInputStream gzipIn = new GZIPInputStream(new ByteArrayInputStream(content));
		)
		{
			byte[] outBuf = new byte[uncompressedSize32];

			int read;

			// read may return fewer bytes than asked, so the loop repeats until the buffer is full
			// or the stream ends.
			for (read = 0; read < uncompressedSize32;)
			{
				int chunk = gzipIn.read(outBuf, read, uncompressedSize32 - read);

				if (chunk == -1) {
					break;
				}

				read += chunk;
			}

			// Fails when the stream ends short of the declared size or still has data past it.
			if ((read < uncompressedSize32) || (gzipIn.read() != -1)) {
				throw new IOException(StringFog.decrypt("", "") + read + StringFog.decrypt("", "") + uncompressedSize32 + StringFog.decrypt("", ""));
			}
			return outBuf;
		}
	}
	public static byte[] gzip(byte[] content)
			throws IOException
	{
		if (content.length == 0) {
			return content;
		}

		ByteArrayOutputStream bos = new ByteArrayOutputStream(content.length);

		try (
				GZIPOutputStream gzipOut = new GZIPOutputStream(bos);
		)
		{

			gzipOut.write(content);
			// finish writes the gzip trailer before bos is read after the try block closes the
			// stream.
			gzipOut.finish();
		}
		return bos.toByteArray();
	}
}
