// Stand-in for the services library's task completion listener: h(task) is called once the task
// completes.
package f6;

public interface d_2 {
    void h(h_2 task);
}
