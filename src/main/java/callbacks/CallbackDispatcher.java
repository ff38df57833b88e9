package callbacks;

public class CallbackDispatcher {

    public CallbackDispatcher(int id, Object target) {
    }
}
