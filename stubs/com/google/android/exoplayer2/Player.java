// Stand-in for ExoPlayer 2's Player (com.google.android.exoplayer2:exoplayer, 2.15): the playback states and the
// listener, with the events that the code overrides. The player stand-in sends the state changes and errors.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public interface Player
{
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /**
     * Plain marker annotations in this stub; in the library they are IntDef annotations, so lint
     * checks the int values passed where they appear.
     */
    @interface State {}
    @interface DiscontinuityReason {}
    @interface RepeatMode {}
    @interface PlaybackSuppressionReason {}

    /**
     * Empty in this stub, whereas the library's Commands, Events and PositionInfo carry the
     * available commands, the events that occurred and a playback position.
     */
    final class Commands {}
    final class Events {}
    final class PositionInfo {}

    interface Listener
    {
        default void onPlaybackStateChanged(@State int state) {}
        default void onPlayerError(PlaybackException error) {}
        default void onPositionDiscontinuity(@DiscontinuityReason int reason) {}
        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
        default void onLoadingChanged(boolean isLoading) {}
        default void onIsLoadingChanged(boolean isLoading) {}
        default void onPlayerStateChanged(boolean playWhenReady, @State int state) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onAvailableCommandsChanged(Commands availableCommands) {}
        default void onRepeatModeChanged(@RepeatMode int repeatMode) {}
        default void onPlaybackSuppressionReasonChanged(@PlaybackSuppressionReason int reason) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPositionMs) {}
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}
        default void onCues(List<Cue> cues) {}
        default void onMetadata(Metadata metadata) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}
        default void onSeekBackIncrementChanged(long seekBackIncrementMs) {}
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        default void onDeviceVolumeChanged(int volume, boolean muted) {}
        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
        default void onSeekProcessed() {}
        default void onVolumeChanged(float volume) {}
        default void onVideoSizeChanged(VideoSize videoSize) {}
        default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
        default void onSurfaceSizeChanged(int width, int height) {}
        default void onPlayerErrorChanged(PlaybackException error) {}
        default void onRenderedFirstFrame() {}
        default void onAudioSessionIdChanged(int audioSessionId) {}
        default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}
        default void onStaticMetadataChanged(List<Metadata> metadataList) {}
        default void onEvents(Player player, Events events) {}
    }
}
