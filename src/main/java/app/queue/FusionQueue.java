/*
 * Queue that can also negotiate a fusion mode, passed and returned as an int.
 */
package app.queue;

public interface FusionQueue extends Queue {
	int requestFusion(int mode);
}
