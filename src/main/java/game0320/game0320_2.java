package game0320;

import com.sun.j3d.utils.geometry.ColorCube;
import com.sun.j3d.utils.universe.SimpleUniverse;
import com.sun.j3d.utils.universe.ViewingPlatform;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

class game0320_2 extends Frame implements Runnable{
	SimpleUniverse universe;
	BranchGroup group1;  //무대생성
	BranchGroup group2;
	TransformGroup transform_group1;	
	Transform3D transform1;  //위치 이동
	float x=0.0f, y=0.0f, z=0.0f;
	
	float cx=1.4f, cy=1.4f, cz=2.0f; //Camera pos
	float lx=0.2f, ly=-0.2f, lz=-0.8f; //light direction
	
	public static void main(String[] args) {
		
		
		Frame f = new game0320_2();
		f.setTitle("game0320");
		f.setSize(700, 700);
		f.setBackground(Color.yellow);  //전체화면에 노란색으로 변경
		f.setVisible(true);
	}//main
	game0320_2() {
		space3d();  //초기 우주 설정
		cube3d(x, y, z); //큐브 설정 (처음 한 번 그리고)
		camera3d(cx, cy, cz); //시점 설정
		light3d(lx, ly, lz);  //광원설정
		setVisible(true);
		
		Thread th = new Thread(this); //스레드를 실행시킬 수 있는 클래스가 별도로 있어야 되는데,
		//여기서는 this를 불러주어서 대체하려는 것이다.
		//스레드에 넘겨주어야 할 값이 Runnable 객체 이므로 이 객체 자신을 넘겨주어도 같다.
		th.start();  //게임시작 signal
		addWindowListener(new stopwin()); //창 종료
	}//gm
	
	class stopwin extends WindowAdapter { //멈추는법
		public void windowClosing(WindowEvent we) { //프레임닫기 event
			System.exit(0); //프로그램 종료
		}
	}//class
	public void run() {
		// Each step adds a new cube and never removes old ones, so 100 cubes pile up diagonally
		// until x and y reach about 1.0, with slight float drift. With the 100 ms sleeps this
		// takes about 10 seconds.
		for(int t=0; t<100; t++) {
			x+=0.01f;
			y+=0.01f;
			z+=0;
			//여기서는 이동하려는 방향으로 좌표를 업데이트 시켜주면 된다.
			cube3d(x, y, z); //새 위치에 큐브를 추가 (기존 큐브는 지우지 않음)
			
		try {
			Thread.sleep(100); //프로그램을 잠시 멈추어라.
		}catch(InterruptedException e) {}
		
		}//for
	}//run();
	
	
	void space3d() { //초기 우주설정
		Panel cp= new Panel();
		// A null layout lets the canvas keep the fixed bounds set below.
		cp.setLayout(null);
		add(cp);
		//3D 무대 설정 시작
		GraphicsConfiguration g_config = SimpleUniverse.getPreferredConfiguration(); //그래픽 설정
		Canvas3D canvas = new Canvas3D(g_config); //캔버스 만들기
		canvas.setBounds(0,0,700,700);
		cp.add(canvas);
		
		universe = new SimpleUniverse(canvas);
		//무대 설정 끝
		
	}//space3d
	void cube3d(float x, float y, float z) { //큐브 생성
		group1 = new BranchGroup();
		// Scale 0.3 means the cube spans -0.3 to 0.3, so cubes 0.01 apart overlap heavily.
		ColorCube cube = new ColorCube(0.3f); //큐브만들기 크기설정
		
		transform_group1 = new TransformGroup(); //3가지 기능 이동,확대,회전
		// Needed because setTransform below runs after the branch is live; without it,
		// setTransform on a live node throws.
		transform_group1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE); //어떤 기능 선언
		//위치를 바꿔주겠다는 의미.
		transform_group1.addChild(cube);
		transform1 = new Transform3D();
		
		group1.addChild(transform_group1);	
		
		// From here the group is live, so only capabilities set before this line can be used.
		universe.addBranchGraph(group1); //universe라는 무대에 추가시킨다.
		transform1.set(new Vector3d(x, y, z)); //큐브 위치 설정
		transform_group1.setTransform(transform1);
	}//cube3d
	
	void camera3d(float cx, float cy, float cz) { //시점 (카메라)
		ViewingPlatform vp = universe.getViewingPlatform(); //무대에서 시청권을 갖고오겠다.
		TransformGroup Camera = vp.getViewPlatformTransform();
		Transform3D view_pos = new Transform3D();
		Vector3f pos_vec = new Vector3f(cx, cy, cz); //위치
		view_pos.setTranslation(pos_vec);
		Transform3D view_dir = new Transform3D(); //방향 전환
		Transform3D view_dir2 = new Transform3D();
		view_dir.rotY(Math.PI/4); //y축 회전
		// Tilts about 39 degrees (0.6854 rad) downward.
		view_dir2.rotX(-(Math.PI/4 - 0.1f)); //x축 회전 (아래를 내려다봄)
		
		// The result is translation × rotY × rotX: tilt down, turn 45 degrees, then move to
		// (cx,cy,cz). Swapping the products changes the view.
		view_dir.mul(view_dir2); //새로운 회전값을 예전값에 곱해주자. (이전상태에서 추가)
		view_pos.mul(view_dir);
		
		Camera.setTransform(view_pos);
		
	}//camera3d
	void light3d(float lx, float ly, float lz) { //광원
		Color3f light_color = new Color3f(1.7f, 1.7f, 1.7f); //광원의 세기,강도
		Vector3f light_direction = new Vector3f(lx, ly, lz); //광원의 방향
		DirectionalLight light = new DirectionalLight(light_color, light_direction);
		//광원에 bounds를 설정하자.
		BoundingSphere bounds = new BoundingSphere();
		
		BranchGroup group2 = new BranchGroup();
		light.setInfluencingBounds(bounds); //광원의 영향 범위 설정
		group2.addChild(light);
		universe.addBranchGraph(group2); //무대에 넣어주면 된다.
	}//light3d
	
	
}//class
