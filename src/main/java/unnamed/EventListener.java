package unnamed;

import com.ironsource.mediationsdk.Wwwwwwwwwwwwwwwwwwwwwwww;

public interface EventListener {
	
	public void onEvent(Wwwwwwwwwwwwwwwwwwwwwwww smashInstance);

}
