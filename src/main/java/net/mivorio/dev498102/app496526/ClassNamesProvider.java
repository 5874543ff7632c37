/*
 * Interface for getting an array of class-name strings from a Context.
 */
package net.mivorio.dev498102.app496526;

import android.content.Context;

public interface ClassNamesProvider {
	public String[] getClassNamesArray(Context context);
}
