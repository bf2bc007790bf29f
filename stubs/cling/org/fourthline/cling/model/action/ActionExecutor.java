// Stand-in of Cling (org.fourthline.cling, not served) for this project: not a library type: what
// answers the actions sent to a service (the stand-in's network ends here). Fills the invocation's
// output or throws ActionException.
package org.fourthline.cling.model.action;

public interface ActionExecutor {

    void execute(ActionInvocation invocation) throws ActionException;
}
