package eu.almevik.morena;

/**
 * The interface TransferListener extends transfer done listener (from
 * file transfers) with progress info.
 */
public interface TransferListener extends TransferDoneListener {

   /**
    * Callback method reporting transfer progress [%].
    *
    * @param percents percents value
    */
    public void transferProgress(int percents);

}
