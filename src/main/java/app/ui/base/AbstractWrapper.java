/*
 * Abstract subclass of Wrapper that adds no members.
 */
package app.ui.base;

import widget.Wrapper;

public abstract class AbstractWrapper extends Wrapper {

}
