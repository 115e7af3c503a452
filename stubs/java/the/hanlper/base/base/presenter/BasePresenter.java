// Stand-in for the base library's presenter type (the library is served nowhere); the app only
// names it as the return type of getPresenter(), and every screen returns null.
package the.hanlper.base.base.presenter;

public class BasePresenter {
}
