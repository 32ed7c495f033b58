package unnamed;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

/**
 * A basic, generic dumb implementation of ResourceClient.
 */
final class SimpleResourceClient implements ResourceClient {
	/**
	 * Does nothing.
	 *
	 * @param   proxy  Proxy
	 */
	public void notifyRelease(ResourceProxy proxy) {
		// do nothing
	}
	
	/**
	 * Does nothing.
	 * @param  proxy  Proxy
	 */
	public void release(ResourceProxy proxy) {
		// do nothing
	}
	
	/**
	 * Always agrees to release the resource.
	 * @param  proxy  Proxy resource
	 * @param  requestData  Request data
	 * @return  TRUE always
	 */
	public boolean requestRelease(ResourceProxy proxy, Object requestData) {
		// This client gives the resource up on every request, so it can be taken at any time.
		return true;
	}
}
