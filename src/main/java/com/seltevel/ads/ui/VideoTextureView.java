/*
 * Plays a looping video from a URI string onto a TextureView by tying a MediaPlayer to the view's
 * surface lifecycle. The constructor only registers this object as the surface listener. Once the
 * texture becomes available, the player gets its data source and surface, prepares asynchronously
 * and starts itself when ready. When the texture is destroyed, the player is reset and the surface
 * released, so a new texture goes through the same setup again. start and stop act directly on the
 * player, which must already be prepared for them to work.
 */
package com.seltevel.ads.ui;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import com.seltevel.utils.Logger;

import java.io.IOException;

public class VideoTextureView implements TextureView.SurfaceTextureListener {

    private final Activity activity;

    private final Uri video_link;
    private final MediaPlayer media_player;
    private Surface surface;

    public VideoTextureView(Activity activity, String video_link, TextureView textureView) {
        this.activity = activity;
        this.video_link = Uri.parse(video_link);

        media_player = new MediaPlayer();
        media_player.setLooping(true);

        textureView.setSurfaceTextureListener(this);
    }

    public void start() {
        media_player.start();
    }

    public void stop() {
        media_player.stop();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        try {
            media_player.setDataSource(activity.getApplicationContext(), video_link);
            media_player.setSurface(surface);
            media_player.prepareAsync();
            media_player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            media_player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Returning true marks every info event as handled, and nothing else is done
                    // with it.
                    return true;
                }
            });
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            Logger.d("TutoAds", e.getMessage());
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        //Nothing to do
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // reset returns the player to its idle state, so setDataSource can be called again when a
        // new texture arrives.
        media_player.reset();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true tells the TextureView that no more rendering goes to this SurfaceTexture,
        // so the view releases it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        //Nothing to do
    }
}
