/*
 * Spring service that forwards each call unchanged to DayPlaySettingRepository, with no caching,
 * checks or conversion. The today and days strings and lid go through as given, so callers must
 * supply them in the form the repository queries expect.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.DayPlaySettingRepository;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class DayPlaySettingService {

	@Autowired
	private DayPlaySettingRepository	dayPlaySettingRepository;

	public List<String> getTodayTaskPlaylist(String today, String lid) {
		return dayPlaySettingRepository.getTodayTaskPlaylist(today, lid);
	}

	public boolean isTodayTaskPlaylist(String today, String lid, String pid) {
		return dayPlaySettingRepository.isTodayTaskPlaylist(today, lid, pid);
	}

	public Map<String, Integer> getEverdayPlaylistCount(Collection<String> days, String lid) {
		return dayPlaySettingRepository.getEverdayPlaylistCount(days, lid);
	}

}
