/*
 * Application stylesheet that adds nothing to the inherited TiStylesheet behaviour.
 */
package com.midano.enterprise.smggfw;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {
}
