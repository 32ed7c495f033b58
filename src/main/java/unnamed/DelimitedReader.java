/*
 * Splits a string into fields on a fixed delimiter and returns one field per next call.
 */
package unnamed;

public class DelimitedReader {
	
	protected final String text;
	protected int position = 0;
	protected final String delimiter;
	
	public DelimitedReader(String data, String delim) {
		text = data;
		delimiter = delim;
	}
	
	public boolean hasMore() {
		return (position < text.length()+1);
	}
	
	/**
	 * For "a,b" with ",", the first call returns "a" and moves position to 2. The second call
	 * finds no delimiter, returns "b" and sets position to 4, which ends hasMore.
	 */
	public String next() {
		String value = null;
		int index = text.indexOf(delimiter, position);
		if (index < 0) {
			value = text.substring(position);
			position = text.length()+1;
			
		} else {
			value = text.substring(position, index);
			position = index + delimiter.length();
			
		}
		return value;
	}

}
