// Stand-in for Google's ads SDK: an object handed across its interface.
package wrappers;

public class ViewWrapper {

    public final Object wrapped;

    public ViewWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
