package com.ixvozo.toolkit;

/**
 * The toolkit service's features by id; the service's binder is one.
 */
public interface FeatureRegistry {

	Feature getFeature(int id);
}
