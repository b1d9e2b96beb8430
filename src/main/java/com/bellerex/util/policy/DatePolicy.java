/*
 * Names by returning whatever DateUtil.format produces from the given base name.
 */
package com.bellerex.util.policy;

import com.bellerex.util.date.DateUtil;

public class DatePolicy implements IPolicy {

	@Override
	public String getName(String baseName) {
		return DateUtil.format(baseName);
    }
	
}
