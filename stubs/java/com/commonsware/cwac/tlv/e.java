// Stand-in for the drop listener of CommonsWare's TouchListView (cwac-touchlist), which can't be
// had: it is not served by any registry. Told that a row was dragged from one position to another.
package com.commonsware.cwac.tlv;

public interface e {

	void a(int from, int to);
}
