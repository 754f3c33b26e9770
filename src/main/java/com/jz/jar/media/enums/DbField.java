/*
 * Two bare constants: special (ordinal 0) and everday (ordinal 1), with no fields or methods.
 */
package com.jz.jar.media.enums;

public enum DbField {
	special,
	everday
	;

}
