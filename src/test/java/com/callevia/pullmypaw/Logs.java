/*
 * Collects, in logging order, just the message text of every entry Robolectric captured under one
 * tag, dropping priority and timestamps.
 */
package com.callevia.pullmypaw;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** What reached a log tag: the engine's stand-in logs under "engine", each ad SDK's under its name. */
class Logs {
	static List<String> of(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
}
