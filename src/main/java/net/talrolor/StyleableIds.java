package net.talrolor;

// styleable 属性数组及其索引

public final class StyleableIds
{

	/**
	 * Final fixes only the references; the array contents can still be written, and every reader
	 * sees such writes.
	 */
	public static final int[] resIdsC;
	public static final int[] resIdsG;
	public static final int[] resIdsL;
	public static final int[] resIdsZ;
	public static final int[] resIdsV;
	public static final int[] resIdsH;
	public static final int[] resIdsUpperZ;
	public static final int[] resIdsUpperK;
	public static final int[] resIdsE;
	public static final int[] resIdsUpperF;
	public static final int[] resIdsUpperX;
	public static final int[] resIdsU;
	public static final int[] resIdsUpperJ;
	public static final int[] resIdsUpperB;
	public static final int[] resIdsB;
	public static final int[] resIdsN;
	/**
	 * The index constants assigned below are distinct and cover 0 to 13.
	 */
	public static final int resIdC;
	public static final int[] resIdsUpperO;
	public static final int[] resIdsUpperD;
	public static final int[] resIdsUpperQ;
	public static final int[] resIdsUpperV;
	public static final int[] resIdsUpperT;
	public static final int[] resIdsF;
	public static final int[] resIdsUpperY;
	public static final int[] resIdsD;
	public static final int[] resIdsI;
	public static final int[] resIdsJ;
	public static final int[] resIdsP;
	public static final int[] resIdsQ;
	public static final int[] resIdsR;
	public static final int[] resIdsS;
	public static final int resIdLowerA;
	public static final int resIdLowerK;
	public static final int resIdLowerM;
	public static final int resIdLowerO;
	public static final int resIdLowerT;
	public static final int resIdLowerW;
	public static final int resIdLowerX;
	public static final int resIdLowerY;
	public static final int resIdL;
	public static final int resIdM;
	public static final int resIdP;
	public static final int resIdR;
	public static final int resIdS;

	/**
	 * Runs once at class initialisation; Java requires each blank final here to be assigned
	 * exactly once.
	 */
	static
	{
		resIdC     = 2;
		resIdLowerA = 1;
		resIdLowerO = 3;
		resIdLowerX = 4;
		resIdLowerM = 5;
		resIdL = 6;
		resIdR = 7;
		resIdM = 8;
		resIdLowerK = 9;
		resIdLowerY = 10;
		resIdLowerW = 11;
		resIdLowerT = 12;
		resIdP = 13;
		resIdS = 0;
		// Every array below lists its values in ascending order. The int casts change nothing,
		// since each literal already fits an int.
		resIdsG = new int[] {
(int)2130771973, (int)2130772051, (int)2130772052, (int)2130772053, 
(int)2130772054, (int)2130772055, (int)2130772056, (int)2130772057, 
(int)2130772058, (int)2130772059, (int)2130772060, (int)2130772061, 
(int)2130772062, (int)2130772063, (int)2130772064, (int)2130772065, 
(int)2130772066, (int)2130772067, (int)2130772068, (int)2130772069, 
(int)2130772070, (int)2130772071, (int)2130772072, (int)2130772073, 
(int)2130772074, (int)2130772075, (int)2130772076, (int)2130772077, 
(int)2130772155
};
		resIdsL = new int[] {
(int)16842931
};
		resIdsZ = new int[] {
(int)16843071
};
		// Empty, so any indexed read throws ArrayIndexOutOfBoundsException.
		resIdsV = new int[] {
};
		// Some values appear in more than one array at different positions; changing one array
		// leaves the others as they are.
		resIdsH = new int[] {
(int)2130771973, (int)2130772055, (int)2130772056, (int)2130772060, 
(int)2130772062, (int)2130772078
};
		resIdsUpperZ = new int[] {
(int)2130772079, (int)2130772080
};
		resIdsUpperK = new int[] {
(int)16842994, (int)2130772084, (int)2130772085, (int)2130772086, 
(int)2130772087, (int)2130772088, (int)2130772089
};
		resIdsE = new int[] {
(int)16843033, (int)2130772095, (int)2130772096, (int)2130772097
};
		resIdsUpperF = new int[] {
(int)16842804, (int)2130772101, (int)2130772102, (int)2130772103, 
(int)2130772104, (int)2130772105, (int)2130772106, (int)2130772107
};
		resIdsUpperX = new int[] {
(int)16842839, (int)16842926, (int)2130772108, (int)2130772109, 
(int)2130772110, (int)2130772111, (int)2130772112, (int)2130772113, 
(int)2130772114, (int)2130772115, (int)2130772116, (int)2130772117, 
(int)2130772118, (int)2130772119, (int)2130772120, (int)2130772121, 
(int)2130772122, (int)2130772123, (int)2130772124, (int)2130772125, 
(int)2130772126, (int)2130772127, (int)2130772128, (int)2130772129, 
(int)2130772130, (int)2130772131, (int)2130772132, (int)2130772133, 
(int)2130772134, (int)2130772135, (int)2130772136, (int)2130772137, 
(int)2130772138, (int)2130772139, (int)2130772140, (int)2130772141, 
(int)2130772142, (int)2130772143, (int)2130772144, (int)2130772145, 
(int)2130772146, (int)2130772147, (int)2130772148, (int)2130772149, 
(int)2130772150, (int)2130772151, (int)2130772152, (int)2130772153, 
(int)2130772154, (int)2130772155, (int)2130772156, (int)2130772157, 
(int)2130772158, (int)2130772159, (int)2130772160, (int)2130772161, 
(int)2130772162, (int)2130772163, (int)2130772164, (int)2130772165, 
(int)2130772166, (int)2130772167, (int)2130772168, (int)2130772169, 
(int)2130772170, (int)2130772171, (int)2130772172, (int)2130772173, 
(int)2130772174, (int)2130772175, (int)2130772176, (int)2130772177, 
(int)2130772178, (int)2130772179, (int)2130772180, (int)2130772181, 
(int)2130772182, (int)2130772183, (int)2130772184, (int)2130772185, 
(int)2130772186, (int)2130772187, (int)2130772188, (int)2130772189, 
(int)2130772190, (int)2130772191, (int)2130772192, (int)2130772193, 
(int)2130772194, (int)2130772195, (int)2130772196, (int)2130772197, 
(int)2130772198, (int)2130772199, (int)2130772200, (int)2130772201, 
(int)2130772202, (int)2130772203, (int)2130772204, (int)2130772205, 
(int)2130772206, (int)2130772207, (int)2130772208, (int)2130772209, 
(int)2130772210, (int)2130772211, (int)2130772212, (int)2130772213, 
(int)2130772214, (int)2130772215, (int)2130772216, (int)2130772217, 
(int)2130772218, (int)2130772219, (int)2130772220, (int)2130772221, 
(int)2130772222, (int)2130772223, (int)2130772224
};
		resIdsU = new int[] {
(int)2130772232
};
		resIdsUpperJ = new int[] {
(int)2130772252, (int)2130772253, (int)2130772254, (int)2130772255, 
(int)2130772256, (int)2130772257, (int)2130772258, (int)2130772259, 
(int)2130772260, (int)2130772261, (int)2130772262, (int)2130772263, 
(int)2130772264, (int)2130772265
};
		resIdsUpperB = new int[] {
(int)16843015, (int)2130772292, (int)2130772293
};
		resIdsB = new int[] {
(int)2130772324, (int)2130772325, (int)2130772326, (int)2130772327, 
(int)2130772328, (int)2130772329, (int)2130772330, (int)2130772331
};
		resIdsN = new int[] {
(int)16842927, (int)16842948, (int)16843046, (int)16843047, 
(int)16843048, (int)2130772059, (int)2130772368, (int)2130772369, 
(int)2130772370
};
		resIdsC = new int[] {
(int)16842931, (int)16842996, (int)16842997, (int)16843137
};
		resIdsUpperO = new int[] {
(int)16843436, (int)16843437
};
		resIdsUpperD = new int[] {
(int)16842766, (int)16842960, (int)16843156, (int)16843230, 
(int)16843231, (int)16843232
};
		resIdsUpperQ = new int[] {
(int)16842754, (int)16842766, (int)16842960, (int)16843014, 
(int)16843156, (int)16843230, (int)16843231, (int)16843233, 
(int)16843234, (int)16843235, (int)16843236, (int)16843237, 
(int)16843375, (int)2130772401, (int)2130772402, (int)2130772403, 
(int)2130772404, (int)2130772405, (int)2130772406, (int)2130772407, 
(int)2130772408, (int)2130772409, (int)2130772410
};
		resIdsUpperV = new int[] {
(int)16842926, (int)16843052, (int)16843053, (int)16843054, 
(int)16843055, (int)16843056, (int)16843057, (int)2130772411, 
(int)2130772412
};
		resIdsUpperT = new int[] {
(int)16843126, (int)16843465, (int)2130772431
};
		resIdsF = new int[] {
(int)2130772432
};
		resIdsUpperY = new int[] {
(int)16842970, (int)16843039, (int)16843296, (int)16843364, 
(int)2130772487, (int)2130772488, (int)2130772489, (int)2130772490, 
(int)2130772491, (int)2130772492, (int)2130772493, (int)2130772494, 
(int)2130772495, (int)2130772496, (int)2130772497, (int)2130772498, 
(int)2130772499
};
		resIdsD = new int[] {
(int)16842930, (int)16843126, (int)16843131, (int)16843362, 
(int)2130772077
};
		resIdsI = new int[] {
(int)16843044, (int)16843045, (int)16843074, (int)2130772521, 
(int)2130772522, (int)2130772523, (int)2130772524, (int)2130772525, 
(int)2130772526, (int)2130772527, (int)2130772528, (int)2130772529, 
(int)2130772530, (int)2130772531
};
		resIdsJ = new int[] {
(int)16842901, (int)16842902, (int)16842903, (int)16842904, 
(int)16842906, (int)16842907, (int)16843105, (int)16843106, 
(int)16843107, (int)16843108, (int)16843692, (int)2130772101, 
(int)2130772107
};
		resIdsP = new int[] {
(int)16842927, (int)16843072, (int)2130772051, (int)2130772054, 
(int)2130772058, (int)2130772070, (int)2130772071, (int)2130772072, 
(int)2130772073, (int)2130772074, (int)2130772075, (int)2130772077, 
(int)2130772562, (int)2130772563, (int)2130772564, (int)2130772565, 
(int)2130772566, (int)2130772567, (int)2130772568, (int)2130772569, 
(int)2130772570, (int)2130772571, (int)2130772572, (int)2130772573, 
(int)2130772574, (int)2130772575, (int)2130772576, (int)2130772577, 
(int)2130772578
};
		resIdsQ = new int[] {
(int)16842752, (int)16842970, (int)2130772579, (int)2130772580, 
(int)2130772581
};
		resIdsR = new int[] {
(int)16842964, (int)2130772582, (int)2130772583
};
		resIdsS = new int[] {
(int)16842960, (int)16842994, (int)16842995
};
	}
}
