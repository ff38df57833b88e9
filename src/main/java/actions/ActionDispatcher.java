package actions;

public class ActionDispatcher {

    public ActionDispatcher(int id, Object target) {
    }
}
