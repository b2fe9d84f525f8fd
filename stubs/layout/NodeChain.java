package layout;

/** Plain stand-in for Compose ui's NodeChain under the invented name: head and tail nodes. */
public class NodeChain {
    public Object head;
    public Object tail;
}
