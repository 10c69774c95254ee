/*
 * Plays one audio source over and over with no gap by chaining two MediaPlayer instances: the
 * current one plays while a second one is prepared from the same source and handed to it with
 * setNextMediaPlayer, so playback runs straight on into it. When a player finishes, it is
 * released, the queued one becomes current and gets the same completion listener, and a new
 * successor is built, so the pair keeps rotating. Each constructor stores one source, and
 * createNextMediaPlayer reuses it by checking mAfd, mUri and mFile in that order, falling back to
 * mResId. The public controls act on the current player only, except release, which also frees the
 * queued one.
 */
package com.meltalor.mysimplealarm;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public class LoopMediaPlayer {

    /////////////////////////////////////////////////////////////////////////////////
    // Private variables
    /////////////////////////////////////////////////////////////////////////////////

    private static final String TAG = "LoopMediaPlayer";

    /**
     * Needed to rebuild players from a resource id or a Uri each time a successor is created.
     */
    private Context              mContext = null;
    private int                  mResId = 0;
    /**
     * Starts at 1 for the first pass and is used only in the loop log message.
     */
    private int                  mCounter = 1;
    private AssetFileDescriptor  mAfd = null;
    private Uri                  mUri = null;
    private File                 mFile = null;
    /**
     * mNextPlayer is the successor prepared ahead of time; mCurrentPlayer is swapped to it on each
     * completion.
     */
    private MediaPlayer          mCurrentPlayer = null;
    private MediaPlayer          mNextPlayer = null;

    /**
     * One listener is shared by every player that becomes current, and it is attached only after
     * that player starts.
     */
    private final OnCompletionListener onCompletionListener = new OnCompletionListener()
    {
        @Override
        public void onCompletion(MediaPlayer mp)
        {
            // mp has finished and playback has already moved on to the linked successor, so
            // releasing it frees its resources without a gap.
            mp.release();

            // The promotion must happen before createNextMediaPlayer, because the new successor
            // links itself to whatever mCurrentPlayer holds at that moment.
            mCurrentPlayer = mNextPlayer;

            // The new current player needs the completion listener to keep the loop going.
            mCurrentPlayer.setOnCompletionListener(onCompletionListener);

            createNextMediaPlayer();

            // After the first completion, mCounter goes from 1 to 2 and "Loop #2" is logged.
            Log.d(TAG, String.format("Loop #%d", ++mCounter));
        }
    };

    /////////////////////////////////////////////////////////////////////////////////
    // Factory method
    /////////////////////////////////////////////////////////////////////////////////

    public static LoopMediaPlayer create(Context context, int resId)
    {
        return new LoopMediaPlayer(context, resId);
    }

    /////////////////////////////////////////////////////////////////////////////////
    // Constructors
    /////////////////////////////////////////////////////////////////////////////////

    private LoopMediaPlayer(Context context, int resId)
    {
        mContext = context;
        mResId  = resId;

        // Looping is turned off because a self-looping player never completes, and then the chain
        // would never advance.
        mCurrentPlayer = MediaPlayer.create(context, resId);

        mCurrentPlayer.setLooping(false);
        // The start steps run in a set order: start playback, attach the completion listener, then
        // prepare the successor to link.
        OnPreparedListener preparedListener = new OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                mCurrentPlayer.start();

                mCurrentPlayer.setOnCompletionListener(onCompletionListener);

                createNextMediaPlayer();
            }
        };

        // MediaPlayer.create returns a player that is already prepared.
        preparedListener.onPrepared(mCurrentPlayer);
    }

    public LoopMediaPlayer(Context context, AssetFileDescriptor afd) {
        mAfd = afd;
        mContext = context;
        try {
            mCurrentPlayer = new MediaPlayer();
            mCurrentPlayer.setLooping(false);
            // The offset and length limit playback to the asset's section of the shared file
            // descriptor.
            mCurrentPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            // Preparation runs in the background, so starting, linking and building the successor
            // wait for onPrepared.
            mCurrentPlayer.prepareAsync();
            mCurrentPlayer.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mCurrentPlayer.start();
                    mCurrentPlayer.setOnCompletionListener(onCompletionListener);

                    createNextMediaPlayer();
                }
            });
        } catch (Exception e) {
            // Setup failures are only logged, and the constructor still returns normally.
            Log.e("media", e.getLocalizedMessage());
        }
    }

    public LoopMediaPlayer(Context context, Uri uri) {
        mUri = uri;
        mContext = context;
        try {
            mCurrentPlayer = new MediaPlayer();
            mCurrentPlayer.setLooping(false);
            // The Context is needed to resolve the Uri when it is opened.
            mCurrentPlayer.setDataSource(context, mUri);
            mCurrentPlayer.prepareAsync();
            mCurrentPlayer.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mCurrentPlayer.start();
                    mCurrentPlayer.setOnCompletionListener(onCompletionListener);

                    createNextMediaPlayer();
                }
            });
        } catch (Exception e) {
            Log.e("media", e.getLocalizedMessage());
        }
    }

    public LoopMediaPlayer(Context context, File file) {
        mContext = context;
        mFile = file;
        try {
            mCurrentPlayer = new MediaPlayer();
            mCurrentPlayer.setLooping(false);
            mCurrentPlayer.setDataSource(file.getAbsolutePath());
            mCurrentPlayer.prepareAsync();
            mCurrentPlayer.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mCurrentPlayer.start();
                    mCurrentPlayer.setOnCompletionListener(onCompletionListener);
                   createNextMediaPlayer();
                }
            });
        } catch (Exception e) {
            Log.e("media", e.getLocalizedMessage());
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    // Private Methods
    /////////////////////////////////////////////////////////////////////////////////

    private void createNextMediaPlayer()
    {
        // The async branches link the new player once it is prepared, while the resource branch
        // gets a player that is already prepared and links it at once; any exception here is
        // swallowed.
        try
        {
            if (mAfd != null){
                mNextPlayer = new MediaPlayer();
                mNextPlayer.setDataSource(mAfd.getFileDescriptor(),
                        mAfd.getStartOffset(), mAfd.getLength());

                mNextPlayer.prepareAsync();
                mNextPlayer.setOnPreparedListener(new OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // mCurrentPlayer is read when preparation finishes, so the link goes to
                        // whichever player is current at that time.
                        mCurrentPlayer.setNextMediaPlayer(mNextPlayer);
                    }
                });
            }else if (mUri != null){
                mNextPlayer = new MediaPlayer();
                mNextPlayer.setDataSource(mContext, mUri);

                mNextPlayer.prepareAsync();
                mNextPlayer.setOnPreparedListener(new OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mCurrentPlayer.setNextMediaPlayer(mNextPlayer);
                    }
                });
            }else if (mFile != null){
                mNextPlayer = new MediaPlayer();
                mNextPlayer.setDataSource(mFile.getAbsolutePath());

                mNextPlayer.prepareAsync();
                mNextPlayer.setOnPreparedListener(new OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mCurrentPlayer.setNextMediaPlayer(mNextPlayer);
                    }
                });
            }else {
                // Reached only when no descriptor, Uri or file was stored, meaning the player was
                // built by create with a resource id.
                mNextPlayer = MediaPlayer.create(mContext, mResId);
                // MediaPlayer.create returns a prepared player, so it can be linked at once.
                mCurrentPlayer.setNextMediaPlayer(mNextPlayer);
                mNextPlayer.setOnPreparedListener(new OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mCurrentPlayer.setNextMediaPlayer(mNextPlayer);
                    }
                });
            }
        }
        catch(Exception e)
        {
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    /////////////////////////////////////////////////////////////////////////////////

    public boolean isPlaying() throws IllegalStateException {
        return mCurrentPlayer.isPlaying();
    }

    /**
     * Only the player playing now gets this volume; players built later by createNextMediaPlayer
     * are not given it.
     */
    public void setVolume(float leftVolume, float rightVolume) {
        mCurrentPlayer.setVolume(leftVolume, rightVolume);
    }

    public void start() throws IllegalStateException {
        mCurrentPlayer.start();
    }

    public void stop() throws IllegalStateException {
        mCurrentPlayer.stop();
    }

    public void pause() throws IllegalStateException {
        mCurrentPlayer.pause();
    }

    /**
     * Both players are freed, so the loop stops and no queued successor is left holding resources.
     */
    public void release() {
        mCurrentPlayer.release();
        // The next player exists only once the current one has been prepared.
        if (mNextPlayer != null) {
            mNextPlayer.release();
        }
    }
    /**
     * Only the current player is reset; the queued successor stays as it was.
     */
    public void reset() {
        mCurrentPlayer.reset();
    }
}
