// Stand-in for ArrayMapTools of the maker's common utilities, which no registry serves: only the
// members that this project calls.
package com.jz.common.utils.collection;

import java.util.Collection;

public class ArrayMapTools {

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	public static boolean isNotEmpty(Collection<?> collection) {
		return !isEmpty(collection);
	}

}
