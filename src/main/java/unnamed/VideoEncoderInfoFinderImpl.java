/*
 * Finds encoder information for a MIME type by building a VideoEncoderInfoImpl from CodecUtil.a
 * and the type. It then passes that object to VideoEncoderInfoWrapper.Companion.a with a null
 * second argument.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.video.internal.encoder.VideoEncoderInfo;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;
import androidx.camera.video.internal.utils.CodecUtil;
import androidx.camera.video.internal.workaround.VideoEncoderInfoWrapper;

public final class VideoEncoderInfoFinderImpl implements VideoEncoderInfo.Finder {
   @Override
   public final VideoEncoderInfo find(String mimeType) {
      VideoEncoderInfo info;
      try {
         VideoEncoderInfoImpl impl = new VideoEncoderInfoImpl(CodecUtil.a(mimeType), mimeType);
         info = VideoEncoderInfoWrapper.Companion.a(impl, null);
      } catch (InvalidConfigException e) {
         Logger.h("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
         return null;
      }

      return info;
   }
}
