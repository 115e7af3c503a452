// Stand-in for the base library's view marker interface (the library is served nowhere).
package the.hanlper.base.base.view;

public interface BaseView {
}
