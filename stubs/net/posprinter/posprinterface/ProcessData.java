// Stand-in for the posprinter SDK's ProcessData (net.posprinter): the bytes of one print job.
package net.posprinter.posprinterface;

import java.util.List;

public interface ProcessData {

    List<byte[]> processDataBeforeSend();
}
