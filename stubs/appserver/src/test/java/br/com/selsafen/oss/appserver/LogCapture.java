package br.com.selsafen.oss.appserver;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Test helper: the messages one log category receives while attached.
 */
public class LogCapture extends AppenderSkeleton {

	public final List<String> lines = new ArrayList<String>();
	private final Logger logger;

	public LogCapture(String category) {
		logger = Logger.getLogger(category);
		logger.addAppender(this);
	}

	@Override
	protected synchronized void append(LoggingEvent event) {
		lines.add(event.getLevel() + " " + event.getRenderedMessage());
	}

	/**
	 * Detaches only; unlike Appender.close, it leaves AppenderSkeleton's closed flag unset.
	 */
	public void close() {
		logger.removeAppender(this);
	}

	public boolean requiresLayout() {
		return false;
	}
}
