/*
 * Pair of byte arrays with content-based equality: equals and hashCode compare contents through
 * Arrays, not array identity. The arrays are stored as given, so changing them after the pair is
 * used as a map key changes its hash.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

public final class ByteArrayPair
{
	public final byte[] first;
	public final byte[] second;

	public ByteArrayPair(byte[] arr, byte[] arr2)
	{
		this.first = arr;
		this.second = arr2;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}

		if (!(o instanceof ByteArrayPair)) {
			return false;
		}

		ByteArrayPair p = (ByteArrayPair)o;

		return Arrays.equals(this.first, p.first) && Arrays.equals(this.second, p.second);
	}

	@Override
	public final int hashCode()
	{
		// Combines both content hashes with the usual 31 multiplier. A null array hashes to 0, and
		// two null arrays compare equal.
		int r = Arrays.hashCode(this.first) * 31;

		return Arrays.hashCode(this.second) + r;
	}

	@Override
	public final String toString()
	{
		return StringFog.decrypt("", "")
				+ Arrays.toString(this.first)
				+ StringFog.decrypt("", "")
				+ Arrays.toString(this.second) + "}";
	}
}
