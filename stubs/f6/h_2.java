// Stand-in for the services library's task, as handed to its completion listener.
package f6;

public class h_2 {
}
