// Stand-in for the posprinter SDK's TaskCallback (net.posprinter): the outcome of a printer task.
package net.posprinter.posprinterface;

public interface TaskCallback {

    void OnSucceed();

    void OnFailed();
}
