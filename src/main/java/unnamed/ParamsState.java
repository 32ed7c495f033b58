package unnamed;

/**
 * Holds speed, rate and flag, and pushes them to AngleHandler on stop or fast-forward.
 */
public class ParamsState extends MenuNode {
	
	private int speed = 1;
	
	private int rate = 1;
	
	private boolean flag = false;
	
	public ParamsState(int id) {
		super(id);
	}
	
	public void setParams(int speed, int rate, boolean flag) {
		this.speed = speed;
		this.rate = rate;
		this.flag = flag;
	}
	
	public void onFastForward() {
		commit();
	}
	
	public void onStop() {
		commit();
	}
	
	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	
	/**
	 * All three values are written together, so the handler always receives a complete set.
	 */
	protected void commit() {
		AngleHandler.setAudioStream(speed);
		AngleHandler.setSubtitleStream(rate);
		AngleHandler.setSubtitleEnabled(flag);
	}
	
}
