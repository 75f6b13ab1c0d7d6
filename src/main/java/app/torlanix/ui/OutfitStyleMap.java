/*
 * Maps keys decoded from a shared byte table at construction to display strings, with several keys
 * sharing one value.
 */
package app.torlanix.ui;

import java.util.HashMap;

@SuppressWarnings("serial")
final class OutfitStyleMap extends HashMap<String, String> {
	OutfitStyleMap() {
		put(decode((byte)40,(byte)8,(byte)21),"型人穿搭");
		put(decode((byte)44,(byte)10,(byte)0),"主題穿搭");
		put(decode((byte)23,(byte)10,(byte)21),"影音形象");
		put(decode((byte)17,(byte)3,(byte)16),"storebrand.example");
		
		put(decode((byte)50,(byte)8,(byte)4),"X");
		put(decode((byte)6,(byte)8,(byte)17),"X");
		put(decode((byte)63,(byte)1,(byte)10),"X");
		put(decode((byte)34,(byte)3,(byte)9),"X");
		
		put(decode((byte)0,(byte)0,(byte)7),"www.storebrand.example");
		
		put(decode((byte)19,(byte)12,(byte)10),"");
	}
	
	private static final byte encodedBytes[] = {40,27,-83,-36,29,-18,-8,13,-17,0,-7,-29,12,11,-31,11,-20,13,-5,-7,7,-19,-6,13,-11,-5,4,43,-4,-17,-12,3,-13,18,2,-17,-3,7,-43,28,-17,11,-15,-13,37,-16,13,-14,-16,11,21,-4,-4,-9,7,-6,-10,-33,11,0,-8,-8,38,0,-11,-7,-7,17,-6,-3,-12,0,-14,5,-31,15,1,-5,-33,23,-12};

	/**
	 * Each key length is 15 minus lengthOffset, its first byte is 86 minus firstValue, and reading
	 * starts at table index 67 minus startOffset; for example, lengthOffset 3 gives 12 bytes built
	 * from 11 deltas. The String constructor with high byte 0 turns each byte into one char, and
	 * intern returns the pooled copy.
	 */
	private static final String decode(final byte startOffset, final int lengthOffset, final byte firstValue){
		final byte decodedBytes[] = new byte[15- lengthOffset];
		int value=86-firstValue;
		// each following byte is the previous one plus the next encoded delta plus 6
		for(int ctr=0,index=67-startOffset;;ctr++,index++){
			decodedBytes[ctr]=(byte)value;
			if(ctr==decodedBytes.length-1){
				break;
			}
			value+=6+(int)encodedBytes[index];
		}
		return new String(decodedBytes,0).intern();
	}
}
