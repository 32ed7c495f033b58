package unnamed;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

/**
 * Default implementation of the ResourceClient interface.
 */
class DefaultResourceClient implements ResourceClient {
	/**
	 * The constructor is private and nothing here creates an instance.
	 */
	private DefaultResourceClient() {
	}
	
	/**
	 * Always agrees to release the resource.
	 * @param proxy Proxy
	 * @param obj obj
	 * @return Always returns TRUE.
	 */
	public boolean requestRelease(ResourceProxy proxy, Object obj) {
		// This client always gives the resource up when another client asks.
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void release(ResourceProxy proxy) {
		// This is an extremely dumb client, so there's no need to release things
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void notifyRelease(ResourceProxy proxy) {
		// This is an extremely dumb client, so there's no need to do anything
	}
}
