// Stand-in for YouTubeExtractor's VideoMeta; nothing here reads it.
package at.huber.youtubeExtractor;

public class VideoMeta {
}
