/*
 * Fronts MediaVideoRepository for video lookups by wid and carries the com.jz redis hash-cache
 * annotations. The class annotation names Video, its wid field and the video: prefix, and each
 * method marks argument index 0, which is wid or wids. Otherwise each call passes straight to the
 * repository.
 */
package com.jz.jar.media.service;

import com.jz.common.redis.auto.cache.annotation.definition.THashCache;
import com.jz.common.redis.auto.cache.annotation.types.hash.THash;
import com.jz.jar.media.repository.MediaVideoRepository;
import com.jz.jooq.media.tables.pojos.Video;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
@THashCache(clazz = Video.class, keyFieldName = "wid", keyPrefix = "video:")
public class MediaVideoService {
	
	@Autowired
	private MediaVideoRepository mediaVideoRepository;
	
	@THash(keyArgsIndex = 0)
	public Video getVideo(String wid) {
		return mediaVideoRepository.getVideo(wid);
	}
	
	@THash(keyArgsIndex = 0)
	public List<Video> findVideos(Collection<String> wids) {
		return mediaVideoRepository.findVideos(wids);
	}


}
