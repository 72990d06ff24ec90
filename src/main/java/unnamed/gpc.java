package unnamed;

/** A consumer of one value that may throw. */
public interface gpc<T> {
    void accept(T t) throws Exception;
}
