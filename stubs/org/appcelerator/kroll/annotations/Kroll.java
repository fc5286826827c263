// Stand-in for the app framework that hosts this app (org.appcelerator), which runs no scripts here: only what the app calls.
package org.appcelerator.kroll.annotations;

public @interface Kroll {
	@interface module {
		String name() default "";
		String id() default "";
	}

	@interface method {
	}
}
