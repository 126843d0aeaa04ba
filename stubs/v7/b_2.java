// Stand-in for the app store library's task success listener: c(result) gets the task's result.
package v7;

public interface b_2 {
    void c(Object result);
}
